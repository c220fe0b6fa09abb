package telnerex;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class HelpScreen {
	private MenuCanvas MC;
	private int screenH, screenW;

	public HelpScreen(MenuCanvas mc) {
		MC = mc;
		screenH = MC.screenH;
		screenW = MC.screenW;

	}

	void draw(Graphics g) {
		g.drawImage(MyGameCanvas.imgReady, screenW / 2, screenH / 2,
				Graphics.HCENTER | Graphics.VCENTER);

		// Drawing Ads Bar
		drawAdd(g);
		drawBack(g);
	}

	private void drawAdd(Graphics g) {
		try {

			if (MenuCanvas.addImg != null) {
				g.setColor(246, 234, 46);
				g.fillRect(0, MenuCanvas.AdsHeightDisplacement, screenW, 2);

			}
			if (MenuCanvas.addImg1 != null) {
				g.setColor(246, 234, 46);
				g.fillRect(0, screenH - 2 - MenuCanvas.AdsHeightDisplacement,
						screenW, 2);

			}
			g.drawImage(MenuCanvas.addImg1, screenW / 2, screenH
					- MenuCanvas.AdsHeightDisplacement, Graphics.HCENTER
					| Graphics.TOP);
			g.drawImage(MenuCanvas.addImg, screenW / 2,
					MenuCanvas.AdsHeightDisplacement, Graphics.HCENTER
							| Graphics.BOTTOM);
		} catch (Exception e) {
		}
	}

	void drawBack(Graphics g) {
		g.drawImage(LoadingCanvas.back,
				screenW - LoadingCanvas.back.getWidth(), screenH
						- LoadingCanvas.back.getHeight() - 0, Graphics.TOP | Graphics.LEFT);
	}

	void loadImage() {
	}

	protected void keyPressed(int keyCode) {

		switch (keyCode) {
		case Constants.UP_KEY:
			HandleUp();
			break;
		case Constants.LEFT_SOFT_KEY:
			HandleLeft();
			break;
		case Constants.DOWN_KEY:
			HandleDown();
			break;
		case Constants.RIGHT_SOFT_KEY:
			HandleRight();
			break;
		case Constants.OK_KEY:
			HandelOKKey();
			break;
		default:
			break;
		}
	}

	private void HandleUp() {

	}

	private void HandleDown() {
	}

	private void HandelOKKey() {

		try {
			MC.AppMidlet.platformRequest(MenuCanvas.addURL1);
		} catch (Exception ee) {
			System.out.println("Add");
		}

	}

	private void HandleLeft() {
	}

	private void HandleRight() {

		MC.Currentscreen = MC.MScreen;
	}

	protected void pointerPressed(int x, int y) {
		if (x > screenW - LoadingCanvas.back.getWidth()
				&& y > (screenH - 50)) {
			MC.Currentscreen = MC.MScreen;
		}

		else if ((x > 0 && x < screenW) && ((y > screenH - MenuCanvas.AdsHeightDisplacement && y < screenH
				- LoadingCanvas.back.getHeight()))) {
			keyPressed(Constants.OK_KEY);
		} else if ((x > 0 && x < screenW - LoadingCanvas.back.getWidth())
				&& ((y > screenH - MenuCanvas.AdsHeightDisplacement && y < screenH ))) {
			keyPressed(Constants.OK_KEY);
		} else if ((x > 0 && x < screenW) && (y > 0)
				&& (y < MenuCanvas.AdsHeightDisplacement)) {
			MC.openTopURl();
		}

	}

	/**
	 * Returns an array of Strings representing the words in a string that can
	 * fit within a certain rowWidth. A word followed by "!" ends its row.
	 * 
	 * @return an array of Strings where each entry is one row of text
	 */
	public static String[] getTextRows(String original, Font font, int rowWidth) {

		char ispaceChar = ' ';
		String ispaceChar_next = "";
		String ispaceChar_saprated = "!";

		Vector rowsVector = new Vector();
		StringBuffer currentRowText = new StringBuffer();
		// Index where the current token starts.
		int tokenStartIndex = 0;
		// Index of the current space character.
		int spaceIndex = original.indexOf(ispaceChar);
		// If there are no spaces, then the entire string is the only token.
		if (spaceIndex == -1) {
			spaceIndex = original.length();
		}
		// The width of all words on the current row added together.
		int currentRowWordsWidth = 0;
		// Width of the last token.
		int tokenWidth = 0;
		// Width of a single whitespace character.
		int whitespaceWidth = font.stringWidth(" ");
		// Holds the string for the current token to avoid calling substring()
		// twice.
		String token = null;
		// Keep going until the last token has been processed.
		while (spaceIndex != -1) {
			// Retrieve the string for this token.
			token = original.substring(tokenStartIndex, spaceIndex);

			if (spaceIndex < original.length() - 1)
				ispaceChar_next = original.substring(spaceIndex + 1,
						spaceIndex + 2);
			else
				ispaceChar_next = "";
			ispaceChar_next.trim();

			// Calculate the width of the token and add it to the current width.
			tokenWidth = font.stringWidth(token);
			currentRowWordsWidth += tokenWidth;
			if (currentRowText.length() > 0) {
				currentRowWordsWidth += whitespaceWidth;
			}

			// If the current row (plus the current token) do not fit within the
			// provided width, or the token is followed by the row separator,
			// then we need to start a new row.
			if ((currentRowText.length() > 0 && currentRowWordsWidth > rowWidth)
					|| ispaceChar_saprated.equalsIgnoreCase(ispaceChar_next)) {
				// Append the current row if exist to the rows vector.

				if (ispaceChar_saprated.equalsIgnoreCase(ispaceChar_next)) {
					if (currentRowText.length() > 0) {
						currentRowText.append(ispaceChar);
					}
					currentRowText.append(token);
				}
				rowsVector.addElement(currentRowText.toString());
				currentRowText.setLength(0);
				if (!ispaceChar_saprated.equalsIgnoreCase(ispaceChar_next)) {
					currentRowText.append(token);
				}
				currentRowWordsWidth = tokenWidth;
			} else {
				// If there is no current row, add the word without any
				// whitespace.

				// Otherwise, separate it from the last word with a whitespace.
				if (currentRowText.length() > 0) {
					currentRowText.append(ispaceChar);
				}
				// And finally, append the token.
				currentRowText.append(token);
			}

			// Don't look for more tokens if we're at the end of the string.
			if (spaceIndex == original.length()) {
				break;
			}

			// Calculate the beginning and end offsets of the next token.
			if (ispaceChar_saprated.equalsIgnoreCase(ispaceChar_next)) {
				tokenStartIndex = spaceIndex + 2;
			} else
				tokenStartIndex = spaceIndex + 1;

			spaceIndex = original.indexOf(ispaceChar, tokenStartIndex);
			if (spaceIndex == -1) {
				spaceIndex = original.length();
			}
		}

		// Add the last row to the rows vector.
		if (currentRowText.length() > 0) {
			rowsVector.addElement(currentRowText.toString());
		}

		// Convert the vector to an array of Strings and return that.
		String[] rows = new String[rowsVector.size()];
		rowsVector.copyInto(rows);
		return rows;
	}

}
