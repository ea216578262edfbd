// Stand-in for the Pangrowth reward SDK (com.bytedance.pangrowth.reward), which is not served: the login kinds of the reserved login entry (none are used here).

package com.bytedance.pangrowth.reward;

public enum PangrowthLoginType {
}
