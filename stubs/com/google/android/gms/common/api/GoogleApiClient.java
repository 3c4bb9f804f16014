// Stand-in for Google Play services' API client, which the games calls go through.
package com.google.android.gms.common.api;

public class GoogleApiClient {
}
