/*
 * Declares native callbacks that pass a native pointer, plus optional string arrays, into native
 * code.
 */
package com.rennovel.integration;

public class JavaCpp {
	
	public static native void voidCallback(long nativePtr);
	public static native void voidVectorCallback(long nativePtr, String[] values);
	public static native void voidMapCallback(long nativePtr, String[] keys, String[] values);

}
