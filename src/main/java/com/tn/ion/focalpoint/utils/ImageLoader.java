/*
 * Loads a fixed list of image files from the class path into two icon tables held by Utils. One
 * table holds each image as found; the other holds a horizontal version made by
 * Utils._horizontalImage. Both are keyed by the bare file name. load makes one static pass over
 * the IMAGES array and must run before any code reads those tables, since nothing else here fills
 * them.
 */
package com.tn.ion.focalpoint.utils;

import java.net.URL;

import javax.swing.ImageIcon;

/**
 * This class is responsible for loading the images and
 *  generating the horizontal image objects.
 *  
 */
public class ImageLoader
{
    /**
     * File names looked up under the images folder on the class path. Each name is both the
     * resource name and the key callers use to fetch the icon, so renaming an entry changes the
     * key too. Jar entry names are case sensitive, so names such as "cfbrm100A.gif" and
     * "sfbrm100Da.gif" must match the files exactly.
     */
    private static final String[] IMAGES = {
        "alert.gif",
        "amberrect.gif",
        "bnc.gif",
        "c4tef100l.gif",
        "c4tef100le.gif",
        "c4tef100r.gif",
        "c4tef100re.gif",
        "c4tef-l.gif",
        "c4tef-le.gif",
        "c4tef-r.gif",
        "captf1.gif",
        "captf100lv.gif",
        "captf100rv.gif",
        "captf100100lv.gif",
        "captf100110lv.gif",
        "cbftf100f1sv.gif",
        "cbftf100f2sv.gif",
        "cbftf100f3sv.gif",
        "cbftf100f4lv.gif",
        "cbftf100f4rv.gif",
        "cbftf100f5lv.gif",
        "cbftf100f5rv.gif",
        "cbftf100f7sv.gif",
        "cbftf130f1.gif",
        "cbftf150f1sv.gif",
        "cbftf150150f1sv.gif",
        "cbilll.gif",
        "ccscf.gif",
        "cdftf100.gif",
        "cemtf100lv.gif",
        "cemtf100rv.gif",
        "cetct100.gif",
        "cettf100.gif",
        "cettf100105.gif",
        "cettf100106.gif",
        "cettf100200.gif",
        "cfbrm100.gif",
        "cfbrm100sfp.gif",
        "cfbrm100A.gif",
        "cfbrm100B.gif",
        "cfbrm100C.gif",
        "cfbrm100D.gif",
        "cfeb120.gif",
        "cfetf100.gif",
        "cfetf105.gif",
        "cfetf110.gif",
        "cfetf205.gif",
        "cfetf100200.gif",
        "cfetf.gif",
        "cfgmatch.gif",
        "cfmff100.gif",
        "cfmff4040.gif",
        "cfmff100200.gif",
        "cfmff100210.gif",
        "cfmff100220.gif",
        "cfmff100280.gif",
        "cgetf100.gif",
        "cgetf100100.gif",
        "cgetf100105.gif",
        "cgetf100110.gif",
        "cgetf100200.gif",
        "cgfeb100rV.gif",
        "cgfeb120.gif",
        "cgfeb140.gif",
        "cgfeb150.gif",
        "cgfeb170.gif",
        "cgfeb180.gif",
        "cgfeb.gif",
        "cmefg.gif",
        "cpsld100.gif",
        "cpsmm100-120v.gif",
        "cpsmm100L.gif",
        "cpsmm100R.gif",
        "cpsmm200.gif",
        "cpsmp110ac.gif",
        "cpsmp110dc.gif",
        "cpsvt100v.gif",
        "crmfe100.gif",
        "crs2f100.gif",
        "crs4f100.gif",
        "crs4f100v.gif",
        "csdtf100.gif",
        "csdtf100100.gif",
        "csdtf100105.gif",
        "csdtf100110.gif",
        "csdtf100115.gif",
        "csefe100.gif",
        "csetf100.gif",
        "csetf100205.gif",
        "cvidf130.gif",
        "cvidf150.gif",
        "cvidf155.gif",
        "db9.gif",
        "din6.gif",
        "double10b2.gif",
        "empty.gif",
        "gray.gif",
        "grayrect.gif",
        "graysq.gif",
        "green.gif",
        "greenrect.gif",
        "greensq.gif",
        "lc.gif",
        "lc-old.gif",
        "ledpanel.gif",
        "orangesq.gif",
        "red.gif",
        "rj11.gif",
        "rj45.gif",
        "rmtdetect1.gif",
        "rmtdetect1h.gif",
        "rmtdetect2.gif",
        "rmtdetect2h.gif",
        "rmtdetect3.gif",
        "rmtdetect3h.gif",
        "rmtdetect.gif",
        "rmtdetecth.gif",
        "sc.gif",
        "scsingle.gif",
        "serial26.gif",
        "serial.gif",
        "sfp.gif",
        "sfpmicro.gif",
        "smrj45.gif",
        "smrj45u.gif",
        "smscsingle.gif",
        "st.gif",
        "yellow.gif",
        "yellowrect.gif",
        "card.png",
    	"chassis.png",
    	"group.png",
    	"port.png",
    	"power.png",
    	"rmtcard2.png",
    	"stack.png",
    	"standalone2.png",
    	"standalone.png",
    	"tnlogo.png",
    	"tn.jpg",
    	"splash.jpg",
    	"sfbrm100.gif",
    	"sfbrm100A.gif",
    	"sfbrm100B.gif",
    	"sfbrm100C.gif",
    	"sfbrm100D.gif",
        "sfbrm100Da.gif",
        "sfbrm100Db.gif",
    	"greenRectLarge.gif",
    	"SM2008TG.gif",
        "FP.jpg"
    };

    /**
     * Loads every listed image from the "images/" resource folder
     *  and stores it, together with its horizontal version, in the
     *  Utils icon tables.  Images that are not found are skipped.
     *  
     */
    public static void load()
    {
        ImageIcon ii;
        // The class's own loader resolves names from the class path root, so the path built below
        // takes no leading slash; ClassLoader.getResource does not find names that start with one.
        ClassLoader cl = ImageLoader.class.getClassLoader();

        /*
         * Set up the icons
         */

        for (int i = 0; i < IMAGES.length; i++)
        {
            // For example "rj45.gif" is looked up as "images/rj45.gif".
            URL imageURL = cl.getResource("images/" + IMAGES[i]);
            // A missing file gives a null URL and is skipped without any message, so its name gets
            // no entry in either table.
            if (imageURL != null)
            {
                // An ImageIcon built from a URL waits for the image to finish loading, so its
                // Image is ready for the horizontal conversion below.
                ii = new ImageIcon(imageURL);
                if (ii != null)
                {
                    Utils._imageIconHT.put(IMAGES[i], ii);
                    // The horizontal copy is wrapped in a new ImageIcon and stored under the same
                    // file name, so one key reaches both forms.
                    Utils._imageHorizIconHT.put(IMAGES[i], 
                        new ImageIcon(Utils._horizontalImage(ii.getImage())));
                }
            }
        }
    }
}
