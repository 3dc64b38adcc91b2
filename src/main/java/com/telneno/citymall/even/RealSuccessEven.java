/*
 * Empty type with no fields, told apart from others by class alone.
 */
package com.telneno.citymall.even;

public class RealSuccessEven {
}
