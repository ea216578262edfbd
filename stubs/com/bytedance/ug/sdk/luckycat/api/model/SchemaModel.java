// Stand-in for the LuckyCat SDK (com.bytedance.ug.sdk.luckycat.api), which is not served: a schema type of the service interface (not used by the app, so it has no members).

package com.bytedance.ug.sdk.luckycat.api.model;

public class SchemaModel {
}
