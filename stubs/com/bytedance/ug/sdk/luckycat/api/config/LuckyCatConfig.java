// Stand-in for the LuckyCat SDK (com.bytedance.ug.sdk.luckycat.api), which is not served: the service config type (not used by the app, so it has no members).

package com.bytedance.ug.sdk.luckycat.api.config;

public class LuckyCatConfig {
}
