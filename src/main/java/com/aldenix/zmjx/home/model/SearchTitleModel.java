package com.aldenix.zmjx.home.model;

/**
 * Value type of IndexViewModel's search-title live data. No field of it is read by the app yet.
 */
public class SearchTitleModel {
}
