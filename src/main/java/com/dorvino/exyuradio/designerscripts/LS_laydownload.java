/*
 * Lays out a splash screen. A full-width square image sits at the top-left and a 65%-width image
 * is centred near the bottom. A label and another view are stacked directly under the top image,
 * with the view centred. Positions depend on sizes assigned by earlier lines.
 */
package com.dorvino.exyuradio.designerscripts;

public class LS_laydownload {

	public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("imgsplashlogo").vw.setWidth((int)((1)*width));
views.get("imgsplashlogo").vw.setLeft((int)((0)*scale));
views.get("imgsplashlogo").vw.setTop((int)((0)*scale));
// Copies the width into the height, making the image square.
views.get("imgsplashlogo").vw.setHeight((int)((views.get("imgsplashlogo").vw.getWidth())));

views.get("imgcreatedby").vw.setWidth((int)((0.65)*width));
views.get("imgcreatedby").vw.setHeight((int)((views.get("imgcreatedby").vw.getWidth()/5.90066)));
views.get("imgcreatedby").vw.setLeft((int)((width*0.5) - ((views.get("imgcreatedby").vw.getWidth())/2)));
// Leaves 5 scaled units under the image, e.g. height 1000, scale 2, image height 100 gives top
// 890.
views.get("imgcreatedby").vw.setTop((int)((height*1.00) - (5)*scale-(views.get("imgcreatedby").vw.getHeight())));

views.get("lblappseinizijalizuje").vw.setTop((int)((views.get("imgsplashlogo").vw.getTop())+(views.get("imgsplashlogo").vw.getHeight())+(15)*scale));
// No gap is added, so the view starts exactly at the label's bottom, using the label height left
// by scaleAll.
views.get("loin").vw.setTop((int)((views.get("lblappseinizijalizuje").vw.getTop())+(views.get("lblappseinizijalizuje").vw.getHeight())));
views.get("loin").vw.setLeft((int)((width*0.5) - ((views.get("loin").vw.getWidth())/2)));

}
}
