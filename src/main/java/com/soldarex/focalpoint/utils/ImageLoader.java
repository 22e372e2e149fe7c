/*
 * Fills two image tables in Utils from a fixed list of file names found under the images/ folder
 * on the class path. load walks the list, skips names the class loader cannot find, and stores for
 * each found file the loaded ImageIcon and an icon built from Utils._horizontalImage, both keyed
 * by the bare file name. The tables hold these entries only after load has run; a second call puts
 * fresh icons under the same keys.
 */
package com.soldarex.focalpoint.utils;

import java.net.URL;

import javax.swing.ImageIcon;

public class ImageLoader
{
  /**
   * Names are relative to images/ and are also the table keys, case included; GIF, PNG and JPEG
   * files are mixed, and list order has no effect except that a repeated name would overwrite the
   * earlier entry.
   */
  private static final String[] IMAGES =
  {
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
    "smrj45.gif", 
    "smrj45u.gif", 
    "smscsingle.gif", 
    "st.gif",
    "yellow.gif", 
    "yellowrect.gif", 
  
    // PNG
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
    "ctgff100.gif", 
    "ctgff100R.gif", 

    "c4tef120-1.gif",
    "c4tef120-2.gif", 
    "c4tef120-3.gif", 
    "c4tef120-4.gif", 
    "c4tef120-5.gif", 
    "c4tef120-6.gif", 

    "lgcx4.gif", 
    "lglc.gif", 
    "lgsfp.gif"
  };
  
  //-----------------------------------------------------------------------------------------
  public static void load()
  {
    for (int i = 0; i < IMAGES.length; i++)
    {
      // The class loader resolves the path on the class path, so the files may come from a
      // directory or a jar; a null URL means the file is absent, and that name is skipped without
      // error.
      URL imageUrl = ImageLoader.class.getClassLoader().getResource("images/" + IMAGES[i]);
      if (imageUrl == null)
        continue;
      
      // ImageIcon loads the image from the URL before returning, so the Image handed on below is
      // already loaded.
      ImageIcon icon = new ImageIcon(imageUrl);
      if (icon != null)
      {
        Utils._imageIconHT.put(IMAGES[i], icon);
        // Both tables receive the same key in the same step, so a name added to one is also in the
        // other.
        Utils._imageHorizIconHT.put(IMAGES[i], new ImageIcon(Utils._horizontalImage(icon.getImage())));
      }
    }
  }
}
