package com.valsaren.model;

/**
 * A row of "language_list": APIResponseModel's id, language_name and language_image keys.
 */
public class LanguageListModel extends APIResponseModel {
}
