/*
 * Two kinds of list item, an ad or content.
 */
package com.valsaren.utils;

public enum ViewType {
    AD_TYPE,
    CONTENT_TYPE
}
