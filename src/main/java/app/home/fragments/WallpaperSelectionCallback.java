/*
 * Declares no methods, so any class can implement it as a marker.
 */
package app.home.fragments;

public interface WallpaperSelectionCallback {}
