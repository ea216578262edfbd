// Stand-in for ByteDance AppLog's IAppLogInstance (com.bytedance.applog), which is not served: only named as a type by the app.
package com.bytedance.applog;

public interface IAppLogInstance {
}
