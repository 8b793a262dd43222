package com.valsaren.model;

/**
 * A row of "category_list": APIResponseModel's id, category_name and category_image keys.
 */
public class CategoriesListModel extends APIResponseModel {
}
