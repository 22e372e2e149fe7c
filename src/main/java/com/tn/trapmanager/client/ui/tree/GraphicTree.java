/*
 * Swing tree that draws its own background before the tree rows. It fills the background colour,
 * then an optional tiled image, then any number of single images, each anchored to one of four
 * corners with pixel offsets. The set and add methods only record an ImgInfo, and nothing is drawn
 * until the next paint, where paintBackGround picks a layout path. When the tree sits in a
 * JViewport, floating images are laid out against the visible viewport shifted by a scroll offset.
 * Otherwise, and for non-floating images, positions are measured against the tree's full size, and
 * a shared ImageObserver repaints the tree as image data arrives.
 */
package com.tn.trapmanager.client.ui.tree;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.ImageObserver;
import java.util.ArrayList;

import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.JViewport;

/**
 * 作为背景平铺图片和非平铺图片都作为背景图片的树图形组件。<br>
 * 背景在paint方法中绘制，随后再绘制目录项。
 */

public class GraphicTree extends JTree {
    /**
     * Corner codes stored in ImgInfo; the paint switches treat any other value as top-left.
     */
    private static final int ORIGIN_POSITION_TOP_LEFT = 1;
    private static final int ORIGIN_POSITION_TOP_RIGHT = 2;
    private static final int ORIGIN_POSITION_DOWN_LEFT = 3;
    private static final int ORIGIN_POSITION_DOWN_RIGHT = 4;
    /**
     * Only one tiled image is kept, and when tiling only its image and float flag are read, never
     * its corner or offsets.
     */
    private ImgInfo titledImgInfo;
    /**
     * Single images in the order they were added, which is also paint order, so later images cover
     * earlier ones; each element is an ImgInfo.
     */
    private final ArrayList singleImgInfoList = new ArrayList();

    /**
     * Passed to every getWidth, getHeight and drawImage call so that an image still loading
     * triggers a repaint as more data arrives; returning true asks for further updates.
     */
    private ImageObserver imgObserver = new ImageObserver() {
        public boolean imageUpdate(Image img, int flags, int x, int y, int w, int h) {
            if (img == null) {
                return false;
            }
            repaint();
            return true;
        }
    };

    /**
     * Replaces any earlier tiled image. The float flag matters only inside a scroll pane, where
     * the tiles then cover the visible area from the scroll offset instead of the whole tree.
     */
    public void setTiledImage(Image img, boolean isImageFloat) {
        titledImgInfo = new ImgInfo(img, ORIGIN_POSITION_TOP_LEFT, 0, 0, isImageFloat);
    }

    /**
     * For this and the three methods below, x and y are offsets inward from the named corner; the
     * image is only appended to the list and appears on the next paint.
     */
    public void addImageOnTopLeft(Image img, int x, int y, boolean isImageFloat) {
        _addSingleImage(img, ORIGIN_POSITION_TOP_LEFT, x, y, isImageFloat);
    }

    public void addImageOnTopRight(Image img, int x, int y, boolean isImageFloat) {
        _addSingleImage(img, ORIGIN_POSITION_TOP_RIGHT, x, y, isImageFloat);
    }

    public void addImageOnDownLeft(Image img, int x, int y, boolean isImageFloat) {
        _addSingleImage(img, ORIGIN_POSITION_DOWN_LEFT, x, y, isImageFloat);
    }

    public void addImageOnDownRight(Image img, int x, int y, boolean isImageFloat) {
        _addSingleImage(img, ORIGIN_POSITION_DOWN_RIGHT, x, y, isImageFloat);
    }

    private void _addSingleImage(Image img, int originPosition, int x, int y, boolean isImageFloat) {
        ImgInfo imgInfo = new ImgInfo(img, originPosition, x, y, isImageFloat);
        singleImgInfoList.add(imgInfo);
    }

    /**
     * Clearing takes effect on the next paint; no repaint is requested here.
     */
    public void clearTiledImage() {
        titledImgInfo = null;
    }

    public void clearSingleImages() {
        singleImgInfoList.clear();
    }

    /**
     * The background goes first so the tree's own painting in super.paint lands on top of the
     * images.
     */
    public void paint(Graphics g) {
        paintBackGround(g);
        super.paint(g);
    }

    private void paintBackGround(Graphics g) {
        Dimension treeDim = getSize();
        //　创建背景
        g.setColor(getBackground());
        // Filling the whole tree first means any area no image covers still shows the background
        // colour.
        g.fillRect(0, 0, treeDim.width, treeDim.height);

        Container container = getParent();
        // A JViewport parent is taken to mean the tree is the view of a scroll pane, whose scroll
        // bars supply the offset for floating images.
        if(container instanceof JViewport) {
            JScrollPane scrollPane = (JScrollPane)container.getParent();

            // 平铺图片
            if (titledImgInfo != null) {
                paintTitledBgImgInScrollPane(g, scrollPane);
            }

            // 非平铺背景图片
            int size = singleImgInfoList.size();
            // Runs after the tiles, so single images appear above them.
            for (int i = 0; i < size; i++) {
                ImgInfo imgInfo = (ImgInfo) singleImgInfoList.get(i);
                paintSingleBgImgInScrollPane(g, imgInfo,  scrollPane);
            }
        } else {
            // 平铺图片
            if (titledImgInfo != null) {
                paintTitledBgImg(g);
            }

            // 非平铺背景图片
            int size = singleImgInfoList.size();
            for (int i = 0; i < size; i++) {
                ImgInfo imgInfo = (ImgInfo) singleImgInfoList.get(i);
                paintSingleBgImg(g, imgInfo);
            }
        }
    }

    private void paintTitledBgImg( Graphics g) {
        if (titledImgInfo == null) {
            return;
        }

        Dimension treeDim = getSize();
        Image img = titledImgInfo.getImg();
        int imgW = img.getWidth(imgObserver);
        int imgH = img.getHeight(imgObserver);
        int wNum = treeDim.width / imgW +11;
        // Enough rows to cover the height plus one partial row: a tree 250 high with a 100-high
        // image gives 250 / 100 + 1 = 3 rows, reaching 300.
        int hNum = treeDim.height / imgH +1;

        int x = 0;
        int y = 0;
        // Places a tile every imgW pixels across and every imgH pixels down, starting at the
        // top-left corner.
        for (int  i = 0; i < wNum; i++) {
            x = i * imgW;
            for (int j = 0; j < hNum; j++) {
                y = j * imgH;
                g.drawImage(img, x, y, imgW, imgH, imgObserver);
            }
        }
    }

    private void paintSingleBgImg(Graphics g, ImgInfo imgInfo) {
        Dimension treeDim = getSize();
        Image img = imgInfo.getImg();

        int imgW = img.getWidth(imgObserver);
        int imgH = img.getHeight(imgObserver);

        int originPosition = imgInfo.getOriginPos();
        int imgX = imgInfo.getX();
        int imgY = imgInfo.getY();
        int x;
        int y;
        // Right and bottom anchors subtract both the offset and the image size, so the offset is
        // the gap to that edge. For example, tree 300x200, image 40x30 and offset (10, 5) at
        // bottom right give x = 300 - 10 - 40 = 250 and y = 200 - 5 - 30 = 165.
        switch (originPosition) {
            case ORIGIN_POSITION_DOWN_LEFT:
                x = imgX;
                y = treeDim.height - imgY - imgH;
                break;

            case ORIGIN_POSITION_DOWN_RIGHT:
                x = treeDim.width - imgX - imgW;
                y = treeDim.height - imgY - imgH;
                break;

            case ORIGIN_POSITION_TOP_RIGHT:
                x = treeDim.width - imgX - imgW;
                y = imgY;
                break;

            case ORIGIN_POSITION_TOP_LEFT:
            default:
                x = imgX;
                y = imgY;
                break;
        }

        g.drawImage(img, x, y, imgW, imgH, imgObserver);
    }

    private void paintTitledBgImgInScrollPane(Graphics g, JScrollPane scrollPane) {
        if (titledImgInfo == null) {
            return;
        }

        Dimension treeDim = getSize();
        Image img = titledImgInfo.getImg();
        int imgW = img.getWidth(imgObserver);
        int imgH = img.getHeight(imgObserver);
        boolean isImgFloat = titledImgInfo.isPosFloat();

        Dimension viewDim = scrollPane.getViewport().getSize();
        // A floating tile grid starts at the scroll bar's unit increment times its value; a fixed
        // grid starts at 0.
        int barX = isImgFloat ? scrollPane.getHorizontalScrollBar().getUnitIncrement() * scrollPane.getHorizontalScrollBar().getValue(): 0;
        int barY = isImgFloat ? scrollPane.getVerticalScrollBar().getUnitIncrement() * scrollPane.getVerticalScrollBar().getValue(): 0;
        // A floating grid only spans the viewport from that start, while a fixed grid spans the
        // whole tree like paintTitledBgImg.
        int wNum = isImgFloat ? (viewDim.width / imgW +1 ) : (treeDim.width / imgW +1);
        int hNum = isImgFloat ? (viewDim.height / imgH + 1) : (treeDim.height / imgH + 1);

        int x = barX;
        int y = barY;
        for (int  i = 0; i < wNum; i++) {
            x = barX + i * imgW;
            for (int j = 0; j < hNum; j++) {
                y = barY + j * imgH;
                g.drawImage(img, x, y, imgW, imgH, imgObserver);
            }
        }
    }

    private void paintSingleBgImgInScrollPane(Graphics g, ImgInfo imgInfo, JScrollPane scrollPane) {
        Dimension treeDim = getSize();
        Image img = imgInfo.getImg();

        int imgW = img.getWidth(imgObserver);
        int imgH = img.getHeight(imgObserver);
        boolean isImgFloat = imgInfo.isPosFloat();
        Dimension viewDim = scrollPane.getViewport().getSize();

        int x;
        int y;
        //　处理图片跟随滚动的情况
        if (isImgFloat) {
            int originPosition = imgInfo.getOriginPos();
            int imgX = imgInfo.getX();
            int imgY = imgInfo.getY();
            // Offset that moves floating images with scrolling, computed as unit increment times
            // scroll bar value, as for tiles.
            int barX = scrollPane.getHorizontalScrollBar().getUnitIncrement()* scrollPane.getHorizontalScrollBar().getValue();
            int barY = scrollPane.getVerticalScrollBar().getUnitIncrement()* scrollPane.getVerticalScrollBar().getValue();
            // Edges come from the viewport size plus the offset, not from the tree size. For
            // example, viewport 200 high, barY 50, image 30 high and imgY 10 at a bottom corner
            // give y = 200 + 50 - 10 - 30 = 210.
            switch (originPosition) {
                case ORIGIN_POSITION_DOWN_LEFT:
                    x = imgX + barX;
                    y = viewDim.height + barY - imgY - imgH;
                    break;

                case ORIGIN_POSITION_DOWN_RIGHT:
                    x = viewDim.width + barX - imgX - imgW;
                    y = viewDim.height + barY - imgY - imgH;
                    break;

                case ORIGIN_POSITION_TOP_RIGHT:
                    x = viewDim.width + barX - imgX - imgW;
                    y = imgY + barY;
                    break;

                case ORIGIN_POSITION_TOP_LEFT:
                default:
                    x = imgX + barX;
                    y = imgY + barY;
                    break;
            }
            g.drawImage(img, x, y, imgW, imgH, imgObserver);
        } else {
            // Non-floating images follow the same corner rules as paintSingleBgImg, measured
            // against the whole tree.
            int originPosition = imgInfo.getOriginPos();
            int imgX = imgInfo.getX();
            int imgY = imgInfo.getY();
            switch (originPosition) {
                case ORIGIN_POSITION_DOWN_LEFT:
                    x = imgX;
                    y = treeDim.height - imgY - imgH;
                    break;

                case ORIGIN_POSITION_DOWN_RIGHT:
                    x = treeDim.width - imgX - imgW;
                    y = treeDim.height - imgY - imgH;
                    break;

                case ORIGIN_POSITION_TOP_RIGHT:
                    x = treeDim.width - imgX - imgW;
                    y = imgY;
                    break;

                case ORIGIN_POSITION_TOP_LEFT:
                default:
                    x = imgX;
                    y = imgY;
                    break;
            }
            g.drawImage(img, x, y, imgW, imgH, imgObserver);
        }
    }

    /**
     * Placement record for one background image: the image, its corner code, its offsets from that
     * corner and whether it floats with scrolling.
     */
    private class ImgInfo {
        private Image img;
        private int originPos;
        private int x;
        private int y;
        boolean posFloat;

        public ImgInfo() {
        }

        private ImgInfo(Image img, int originPosition, int x, int y, boolean posotionFloat) {
            this.img = img;
            originPos = originPosition;
            this.x = x;
            this.y = y;
            posFloat = posotionFloat;
        }

        public Image getImg() {
            return img;
        }

        public void setImg(Image img) {
            this.img = img;
        }

        public int getOriginPos() {
            return originPos;
        }

        public void setOriginPos(int originPos) {
            this.originPos = originPos;
        }

        public boolean isPosFloat() {
            return posFloat;
        }

        public void setPosFloat(boolean posFloat) {
            this.posFloat = posFloat;
        }

        public int getX() {
            return x;
        }

        public void setX(int x) {
            this.x = x;
        }

        public int getY() {
            return y;
        }

        public void setY(int y) {
            this.y = y;
        }
    }
}
