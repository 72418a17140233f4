/*
 * Applies a font asset, a pixel text size and a color to a TextView, chosen by short string names,
 * and can also set its text. Each constructor that takes arguments stores them and applies them at
 * once. The no-argument constructor leaves every field null, so start_init must not be called on
 * an object built with it.
 */
package com.belmerix.increaservolumen;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.TextView;

public class MyFontStyle {
    private Context myctx;
    private String myfont, mycolor, mymessage;
    private TextView mytextview;
    private float mysize;

    public MyFontStyle() {

    }

    public MyFontStyle(Context myctx, String myfont, String mycolor, TextView mytextview,
                       float mysize) {
        this.myctx = myctx;
        this.myfont = myfont;
        this.mycolor = mycolor;
        this.mytextview = mytextview;
        this.mysize = mysize;
        start_init();
    }

    public MyFontStyle(Context myctx, String myfont, String mycolor, TextView mytextview,
                       String mymessage, float mysize) {
        this.myctx = myctx;
        this.myfont = myfont;
        this.mycolor = mycolor;
        this.mytextview = mytextview;
        this.mymessage = mymessage;
        this.mysize = mysize;
        start_init_message();
    }

    /**
     * An unknown font or color name leaves the typeface or color unchanged, while a null name
     * throws on equals. The size is in raw pixels, not scaled sp.
     */
    public void start_init() {
        if (myfont.equals("font_app")) {
            mytextview.setTypeface(Typeface.createFromAsset(myctx.getAssets(), "font_app.TTF"));
        } else if (myfont.equals("font_app2")) {
            mytextview.setTypeface(Typeface.createFromAsset(myctx.getAssets(), "font_app2.TTF"));
        }
        mytextview.setTextSize(TypedValue.COMPLEX_UNIT_PX, mysize);
        if (mycolor.equals("blanco")) {
            mytextview.setTextColor(Color.WHITE);
        } else if (mycolor.equals("negro")) {
            mytextview.setTextColor(Color.BLACK);
        }

    }

    /**
     * Only font_app is recognised here, so font_app2 leaves the typeface unchanged; the text is
     * set before the size and color are applied.
     */
    public void start_init_message() {
        if (myfont.equals("font_app")) {
            mytextview.setTypeface(Typeface.createFromAsset(myctx.getAssets(), "font_app.TTF"));
        }
        mytextview.setText(mymessage);
        mytextview.setTextSize(TypedValue.COMPLEX_UNIT_PX, mysize);
        if (mycolor.equals("blanco")) {
            mytextview.setTextColor(Color.WHITE);
        } else if (mycolor.equals("negro")) {
            mytextview.setTextColor(Color.BLACK);
        } else if (mycolor.equals("red_theme")) {
            mytextview.setTextColor(Color.BLACK);
        }


    }


}
