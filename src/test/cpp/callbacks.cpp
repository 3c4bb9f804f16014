// Test-only: callbacks made as the C++ game makes them; each records what it got.
#include <jni.h>
#include <functional>
#include <map>
#include <string>
#include <vector>

static std::string got;

extern "C" {
JNIEXPORT jlong JNICALL Java_com_rennovel_social_AppActivityTest_callback(JNIEnv*, jclass, jint kind) {
	if (kind == 0)
		return (jlong) new std::function<void()>([] { got = "run"; });
	if (kind == 1)
		return (jlong) new std::function<void(const std::vector<std::string>&)>([](const std::vector<std::string>& strings) {
			got = "";
			for (auto& s : strings) got += s + ";";
		});
	return (jlong) new std::function<void(const std::map<std::string, std::string>&)>([](const std::map<std::string, std::string>& map) {
		got = "";
		for (auto& entry : map) got += entry.first + "=" + entry.second + ";";
	});
}

JNIEXPORT jstring JNICALL Java_com_rennovel_social_AppActivityTest_got(JNIEnv* env, jclass) {
	return env->NewStringUTF(got.c_str());
}
}
