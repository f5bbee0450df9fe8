/*
 * An empty FileProvider subclass, which gives the provider declaration a class of its own.
 */
package com.calvario.waterhome.provider;

import android.support.v4.content.FileProvider;

public class InstallApkProvider extends FileProvider {
}
