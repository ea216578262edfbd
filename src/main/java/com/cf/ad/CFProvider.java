/*
 * Empty FileProvider subclass; all behaviour is inherited unchanged from FileProvider.
 */
package com.cf.ad;

import androidx.core.content.FileProvider;

public class CFProvider extends FileProvider {
}
