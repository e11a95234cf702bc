/*
 * Lays out the main screen after every view is auto-scaled. It splits the width into five equal
 * tab labels, centres an indicator on each label, and sizes the ad panel by screen size and
 * orientation. It then stacks the content panels between the top menu and the ad and arranges the
 * splash views. Later steps read positions set by earlier ones, so the order matters. Every name
 * must be in the map, or the `.vw` access throws a NullPointerException.
 */
package com.dorvino.exyuradio.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_layglavna {
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
// Scaling at rate 0.3 runs first, and the explicit sizes and positions below overwrite what it
// set.
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
// Each label gets a fifth of the width, truncated, so a width of 1080 gives 216.
views.get("lbstanice").vw.setWidth((int)((1d * width / 5d)));
views.get("lbzanrovi").vw.setWidth((int)((1d * width / 5d)));
views.get("lbistorija").vw.setWidth((int)((1d * width / 5d)));
views.get("lbfavoriti").vw.setWidth((int)((1d * width / 5d)));
views.get("lbslusate").vw.setWidth((int)((1d * width / 5d)));
;
views.get("lbstanice").vw.setLeft((int)(2));
// Each label starts where the previous one ends, so with width 1080 the lefts run 2, 218, 434, 650
// and 866.
views.get("lbzanrovi").vw.setLeft((int)(views.get("lbstanice").vw.getLeft()+views.get("lbstanice").vw.getWidth()));
views.get("lbistorija").vw.setLeft((int)(views.get("lbzanrovi").vw.getLeft()+views.get("lbzanrovi").vw.getWidth()));
views.get("lbfavoriti").vw.setLeft((int)(views.get("lbistorija").vw.getLeft()+views.get("lbistorija").vw.getWidth()));
views.get("lbslusate").vw.setLeft((int)(views.get("lbfavoriti").vw.getLeft()+views.get("lbfavoriti").vw.getWidth()));
;
// Centres the indicator on its label: left 218 and width 216 put the centre at 326, so a 100-wide
// indicator starts at 276.
views.get("tbstanice").vw.setLeft((int)(((views.get("lbstanice").vw.getLeft() + (views.get("lbstanice").vw.getWidth()/2d)) - (views.get("tbstanice").vw.getWidth()/2d))));
views.get("tbzanrovi").vw.setLeft((int)(((views.get("lbzanrovi").vw.getLeft() + (views.get("lbzanrovi").vw.getWidth()/2d)) - (views.get("tbzanrovi").vw.getWidth()/2d))));
views.get("tbistorija").vw.setLeft((int)(((views.get("lbistorija").vw.getLeft() + (views.get("lbistorija").vw.getWidth()/2d)) - (views.get("tbistorija").vw.getWidth()/2d))));
views.get("tbfavoriti").vw.setLeft((int)(((views.get("lbfavoriti").vw.getLeft() + (views.get("lbfavoriti").vw.getWidth()/2d)) - (views.get("tbfavoriti").vw.getWidth()/2d))));
views.get("tbslusate").vw.setLeft((int)(((views.get("lbslusate").vw.getLeft() + (views.get("lbslusate").vw.getWidth()/2d)) - (views.get("tbslusate").vw.getWidth()/2d))));
;
// Screens smaller than 6 get an ad height of 32*scale in landscape and 50*scale in portrait, while
// larger screens get 90*scale in either orientation.
if (LayoutBuilder.getScreenSize() < 6d) { 
 if (1d * width > 1d * height) { 
  views.get("pnlad").vw.setHeight((int)((32d * scale)));
} else {
  views.get("pnlad").vw.setHeight((int)((50d * scale)));
}
  views.get("pnlgorecrta").vw.setHeight((int)((2d * scale)));
  views.get("pnldolecrta").vw.setHeight((int)((2d * scale)));
 } else {
  views.get("pnlad").vw.setHeight((int)((90d * scale)));
  views.get("pnlgorecrta").vw.setHeight((int)((2d * scale)));
  views.get("pnldolecrta").vw.setHeight((int)((2d * scale)));
}
// Puts the ad directly above the toolbar; this must follow the height step and come before the
// panels that read this top.
views.get("pnlad").vw.setTop((int)((views.get("pnltoolbar").vw.getTop()-views.get("pnlad").vw.getHeight())));
// Sets the top to the menu height minus twice the line height, so a menu height of 120 and a line
// of 4 give 112.
views.get("pnlgorecrta").vw.setTop((int)(((views.get("pnlmenugore").vw.getHeight()-views.get("pnlgorecrta").vw.getHeight())-views.get("pnlgorecrta").vw.getHeight())));
views.get("pnldolecrta").vw.setTop((int)((0d)));
;
views.get("ahpager").vw.setTop((int)((views.get("pnlmenugore").vw.getTop()+views.get("pnlmenugore").vw.getHeight())));
// Fills the gap from the menu's bottom to the ad's top, so menu top 0, height 120 and ad top 1700
// give 1580.
views.get("ahpager").vw.setHeight((int)(((views.get("pnlad").vw.getTop()-(views.get("pnlmenugore").vw.getTop()+views.get("pnlmenugore").vw.getHeight())))));
views.get("pnlpretraga").vw.setTop((int)((views.get("pnlmenugore").vw.getTop()+views.get("pnlmenugore").vw.getHeight())));
views.get("pnlpretraga").vw.setHeight((int)(((views.get("pnlad").vw.getTop()-(views.get("pnlmenugore").vw.getTop()+views.get("pnlmenugore").vw.getHeight())))));
views.get("pnlzakazigasenje").vw.setTop((int)((views.get("pnlmenugore").vw.getTop()+views.get("pnlmenugore").vw.getHeight())));
views.get("pnlzakazigasenje").vw.setHeight((int)(((views.get("pnlad").vw.getTop()-(views.get("pnlmenugore").vw.getTop()+views.get("pnlmenugore").vw.getHeight())))));
;
views.get("cmdzakazivanjeotkazi").vw.setLeft((int)((0.5d*width - (views.get("cmdzakazivanjeotkazi").vw.getWidth()/2))));
;
views.get("imgsplashlogo").vw.setWidth((int)((1d * width)));
views.get("imgsplashlogo").vw.setLeft((int)((0d * scale)));
views.get("imgsplashlogo").vw.setTop((int)((0d * scale)));
// Copying the width just set makes the logo a full-width square.
views.get("imgsplashlogo").vw.setHeight(views.get("imgsplashlogo").vw.getWidth());
views.get("imgcreatedby").vw.setWidth((int)((0.65d * width)));
// Height follows width: 0.65 × 1080 gives 702 wide, and 702 / 5.90066 truncates to 118 high.
views.get("imgcreatedby").vw.setHeight((int)((views.get("imgcreatedby").vw.getWidth() / 5.90066d)));
views.get("imgcreatedby").vw.setLeft((int)((0.5d*width - (views.get("imgcreatedby").vw.getWidth()/2))));
views.get("imgcreatedby").vw.setTop((int)((1d * height - 5d * scale - views.get("imgcreatedby").vw.getHeight())));
views.get("lblappseinizijalizuje").vw.setTop((int)((views.get("imgsplashlogo").vw.getTop()+views.get("imgsplashlogo").vw.getHeight()+15d * scale)));
// The label's top depends on the logo height, so the logo must be sized before this runs.
views.get("loin").vw.setTop((int)((views.get("lblappseinizijalizuje").vw.getTop()+views.get("lblappseinizijalizuje").vw.getHeight())));
;
views.get("loin").vw.setLeft((int)((0.5d*width - (views.get("loin").vw.getWidth()/2))));
}
}
