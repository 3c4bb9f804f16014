// The game's C++ side of JavaCpp: each pointer is a std::function that the game made.
#include <jni.h>
#include <functional>
#include <map>
#include <string>
#include <vector>

typedef std::vector<std::string> Strings;

static Strings strings(JNIEnv* env, jobjectArray array) {
	Strings result;
	for (jsize i = 0; i < env->GetArrayLength(array); i++) {
		jstring string = (jstring) env->GetObjectArrayElement(array, i);
		const char* chars = env->GetStringUTFChars(string, 0);
		result.push_back(chars);
		env->ReleaseStringUTFChars(string, chars);
		env->DeleteLocalRef(string);
	}
	return result;
}

extern "C" {
JNIEXPORT void JNICALL Java_com_rennovel_integration_JavaCpp_voidCallback(JNIEnv*, jclass, jlong nativePtr) {
	(*(std::function<void()>*) nativePtr)();
}

JNIEXPORT void JNICALL Java_com_rennovel_integration_JavaCpp_voidVectorCallback(JNIEnv* env, jclass, jlong nativePtr, jobjectArray values) {
	(*(std::function<void(const Strings&)>*) nativePtr)(strings(env, values));
}

JNIEXPORT void JNICALL Java_com_rennovel_integration_JavaCpp_voidMapCallback(JNIEnv* env, jclass, jlong nativePtr, jobjectArray keyArray, jobjectArray valueArray) {
	Strings keys = strings(env, keyArray), values = strings(env, valueArray);
	std::map<std::string, std::string> map;
	for (size_t i = 0; i < keys.size(); i++)
		map[keys[i]] = values[i];
	(*(std::function<void(const std::map<std::string, std::string>&)>*) nativePtr)(map);
}
}
