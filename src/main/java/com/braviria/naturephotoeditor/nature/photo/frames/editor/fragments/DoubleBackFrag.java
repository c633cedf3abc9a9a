package com.braviria.naturephotoeditor.nature.photo.frames.editor.fragments;

/**
 * Double_All_Activity's category pager: the same tabs over SplashActivity.categoryList and the
 * same pages as BackFrag.
 */
public class DoubleBackFrag extends BackFrag {
}
