package com.aldenix.zmjx.home.model;

/**
 * Payload of getWeather. No field of it is read by the app yet.
 */
public class WeatherInfo {
}
