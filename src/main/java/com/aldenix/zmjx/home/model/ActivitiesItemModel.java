package com.aldenix.zmjx.home.model;

/**
 * One item of an ActivitiesModel. No field of it is read by the app yet.
 */
public class ActivitiesItemModel {
}
