/*
 * Fixed set of actions offered by the bottom sheet options.
 */
package com.valsaren.utils;

public enum BottomSheetOptions {
    Favourite,
    Share,
    Download,
}
