/*
 * Draws strings with a bitmap font: a strip image of 6 by 8 pixel glyph cells becomes the frames
 * of one sprite, and each character's position in CharLine picks its frame. paint first turns the
 * anchor into a top-left pixel through setXY, which stores it in X and Y, then paints one cell per
 * character, stepping right by CELLW.
 */
package telnerex;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class TextWriter {

    public static Image Text_Image;
    /**
     * Glyph order in the image strip; a character's index here is its sprite frame number, so 'C'
     * is frame 2 and 'a' is frame 26.
     */
    private String CharLine = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz~!#$%^*()~_+-\\|{}[]:;\"\"<>&,./?=@ 0123456789'";
    public static final int TOP = 1;
    public static final int BOTTOM = 2;
    public static final int LEFT = 3;
    public static final int RIGHT = 4;
    public static final int HCENTER = 5;
    public static final int VCENTER = 6;
    public static final int CELLH = 8;
    public static final int CELLW = 6;
    int X;
    int Y;
    public Sprite sprite;

    public TextWriter() {
        try {
            Text_Image = Image.createImage("/res/Text.png");
        } catch (Exception e) {
            System.out.println("Image is not loading ");
        }
        sprite = new Sprite(Text_Image, CELLW, CELLH);

    }

    public void paint(Graphics g, String text, int Xco, int Yco, int XANCOR, int YANCOR) {
        int index;
        setXY(text.length(), Xco, Yco, XANCOR, YANCOR);
        for (int i = 0; i < text.length(); i++) {
            index = CharLine.indexOf(text.charAt(i));
            sprite.setRefPixelPosition(X + (i * CELLW), Y);
            sprite.setFrame(index);
            sprite.paint(g);
        }
    }

    int searchchar(char ch) {
        int i;
        for (i = 0; i < CharLine.length() - 1; i++) {
            if (CharLine.charAt(i) == ch) {
                break;
            }
        }
        return i;
    }

    /**
     * An anchor value that no branch handles leaves X or Y as the previous call set them. For
     * example, 5 characters at Xco 100 give X = 100 - 30 = 70 with RIGHT and 100 - 15 = 85 with
     * HCENTER.
     */
    void setXY(int len, int Xco, int Yco, int XANCOR, int YANCOR) {

        if (YANCOR == TOP) {
            Y = Yco;
        } else if (YANCOR == BOTTOM) {
            Y = Yco - CELLH;
        } else if (YANCOR == VCENTER) {
            Y = Yco - CELLH / 2;
        }
        if (XANCOR == LEFT) {
            X = Xco;
        } else if (XANCOR == RIGHT) {
            X = Xco - len * CELLW;
        } else if (XANCOR == HCENTER) {
            X = Xco - len * CELLW / 2;
        }
    }
}
