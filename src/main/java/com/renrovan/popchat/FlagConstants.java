/*
 * Holds one public constant: a boxed Boolean flag set to true.
 */
package com.renrovan.popchat;

public final class FlagConstants {
    public static final Boolean ENABLED = true;
}
