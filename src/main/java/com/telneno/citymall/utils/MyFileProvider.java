/*
 * Inherits every behavior from FileProvider unchanged, giving the app its own provider class.
 */
package com.telneno.citymall.utils;

import androidx.core.content.FileProvider;

public class MyFileProvider extends FileProvider {
}
