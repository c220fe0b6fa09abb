package telnerex;

import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class LoadingCanvas extends Canvas {
	TextWriter textWrite;
	Timer Loadingtimer;
	int screenH = Constants.CANVAS_HEIGHT;
	int screenW = Constants.CANVAS_WIDTH;
	int BotmRectStact = 50;
	int count = 0;
	int TimerCount = 0;
	int BottumRectBotMargin = 80;
	int IncreasLodingRect = 4;
	int TextBottumMargiin = 70;

	Midlet AppMidlet;
	public static Image back;

	boolean screen_size = true;
	private Image pressOkImg;
	private Image logoImg;
	private Image splashImg;
	public static Image pause;
	public static Sprite pauseSprite;

	 protected void sizeChanged(int w, int h) {
		if (w == Constants.CANVAS_WIDTH && h == Constants.CANVAS_HEIGHT) {
			screen_size = true;
		} else {
			screen_size = false;
		}
	}

	public LoadingCanvas(Midlet appMidlet) {
		super();
		setFullScreenMode(true);
		screenH = getHeight();
		screenW = getWidth();

		Constants.CANVAS_WIDTH = screenW;
		Constants.CANVAS_HEIGHT = screenH;
		textWrite = new TextWriter();
		AppMidlet = appMidlet;
		LoadImage();
		startTimer();

	}

	void LoadImage() {
		try {
			logoImg = scaleImage(Image.createImage("/res/logo.png"),
					(int) (screenW * 0.5555555555555556), (int) (screenH * 0.071875));
			splashImg = Image.createImage("/res/main.png");
			back = scaleImage(Image.createImage("/res/back.png"),
					(int) (screenW * 0.2777777777777778), (int) (screenH * 0.078125));
			pressOkImg = scaleImage(Image.createImage("/res/press.png"),
					screenW, (int) (screenH * 0.09375));
			pause = scaleImage(Image.createImage("/res/pause.png"),
					2*(int) (screenW * .125), (int) (screenH * 0.09375));

			pauseSprite = new Sprite(pause, pause.getWidth() / 2, pause
					.getHeight());
			pauseSprite.setPosition(0, (Constants.CANVAS_HEIGHT - (pause
					.getHeight())));
		} catch (Exception e) {
			System.out.println("Exception in Loading Canvas :::::  " + e);
		}

	}

	void startTimer() {

		if (Loadingtimer == null) {
			Loadingtimer = new Timer();
			Loadingtimer.schedule(new LoadingAnimation(this), 10, 500);
		}

	}

	void endTimer() {
		if (TimerCount > 11) {
			if (Loadingtimer != null) {
				Loadingtimer.cancel();
				Loadingtimer = null;
			}
			if (logoImg != null) {
				logoImg = null;
			}
			if (splashImg != null) {
				splashImg = null;
			}
			if (pressOkImg != null) {
				pressOkImg = null;
			}
			pressOkImg = null;
			AppMidlet.StartMenuScreen();
		}
	}

	public static Image scaleImage(Image original, int newWidth, int newHeight) {

		int[] rawInput = new int[original.getHeight() * original.getWidth()];
		original.getRGB(rawInput, 0, original.getWidth(), 0, 0, original
				.getWidth(), original.getHeight());
		// implement pixel enhancing scaling algorithm

		int[] rawOutput = new int[newWidth * newHeight];

		int oWidth = original.getWidth();
		int[] oX16 = new int[newWidth];
		// setup up lookup for original x pixel indices
		int max = (oWidth - 1) << 4;
		for (int newX = 0; newX < newWidth; newX++) {
			oX16[newX] = ((((newX << 1) + 1) * oWidth << 3) / newWidth) - 8;
			if (oX16[newX] < 0) {
				oX16[newX] = 0;
			} else if (oX16[newX] > max) {
				oX16[newX] = max;
			}
		}
		int oHeight = original.getHeight();
		int oY16[] = new int[newHeight];
		// setup up lookup for original y pixel indices
		max = (oHeight - 1) << 4;
		for (int newY = 0; newY < newHeight; newY++) {
			oY16[newY] = ((((newY << 1) + 1) * oHeight << 3) / newHeight) - 8;
			if (oY16[newY] < 0) {
				oY16[newY] = 0;
			} else if (oY16[newY] > max) {
				oY16[newY] = max;
			}
		}

		// numbers stored in the oY16 & oX16 are on a sixteenth scale
		// we need to parse them out as the following
		// (unscaled original indices): index1 = int(oX16/16)
		// (scaled weight factor for original pixels): weight1 = oX16 % 16
		// (weight factor should range between 0-16 instead of 0-1)
		// (original index + 1): index2 = index1 + 1
		// (weight factor for unscaled pixel): weight2 = 16 - weight1

		int[] oX = new int[2];
		int[] oY = new int[2];
		int[] wX = new int[2];
		int[] wY = new int[2];

		for (int newY = 0; newY < newHeight; newY++) {
			// prime the lookup y index and weight
			oY[0] = oY16[newY] >>> 4;
			wY[1] = oY16[newY] & 0xf;
			wY[0] = 16 - wY[1];
			// set the lookup for blending the next y value
			// we can safely duplicate data for the last row, after all the
			// math is done since top/bottom will be the same (w1+w2=1 check)
			oY[1] = (wY[1] == 0) ? oY[0] : oY[0] + 1;
			for (int newX = 0; newX < newWidth; newX++) {
				// prime the lookup x index and weight
				oX[0] = oX16[newX] >>> 4;
				wX[1] = oX16[newX] & 0xf;
				wX[0] = 16 - wX[1];

				// set the lookup for blending the next x/y value
				// we can safely duplicate data for the last columns, after all
				// the
				// math is done since left/right will be the same (w1+w2=1
				// check)
				oX[1] = (wX[1] == 0) ? oX[0] : oX[0] + 1;

				// Initialize weighting
				int outWeight = 0;

				// Initialize pixel color weighting

				int outColorWeight = 0;

				// Initialize output pixel

				int outAlpha = 0;
				int outRed = 0;
				int outGreen = 0;
				int outBlue = 0;

				// Instead of a simple average of the neighbouring pixels we use
				// weighting: the original pixels are scaled by a weighting
				// factor, so the color $50FF00 with a weight of 13 will have
				// the Red value 0x50 * 13, Green $FF * 13, and Blue $00 * 13
				// in the average
				for (int j = 0; j < 2; j++) {
					for (int i = 0; i < 2; i++) {
						if (wY[j] == 0 || wX[i] == 0) {
							continue;

						}
						// for every non zero weight we will get the pixel
						// array index using
						// the formula:
						// index = x + (y * width)
						// We then will get the argb value from the original
						// pixel array
						// The pixel is finally weighted using the formula:
						// weight = (horizontal weight * verticle weight)
						int w = wX[i] * wY[j];
						// update the weight of our new pixel
						outWeight += w;
						int argb = rawInput[oX[i]
								+ (oY[j] * original.getWidth())];
						// We will take the alpha, red, green, and blue values
						// from the pixel
						// by bit shifting them down to the rightmost byte,
						// masking, and
						// then multiplying by our scaling factor

						int a = (argb >>> 24); // alpha
						if (a != 0) {
							// . also, remember that pixels with 0 alpha do not
							// add toward the
							// color total

							w *= a; // update the weighted alpha
							outColorWeight += w;
							int r = (argb & 0x00FF0000) >>> 16; // red
							int g = (argb & 0x0000FF00) >>> 8; // green
							int b = (argb & 0x000000FF); // blue
							outRed += w * r;
							outGreen += w * g;
							outBlue += w * b;
						}
					}
				}
				// we still need to finish calculating the new pixel.
				// The weight is stored separately so that a scaled comparison
				// can be made, this
				// way if there is a pixel with 3/4 opaqueness
				// we still calculate the rest of the color of the pixel
				// using the needed information from the remaining 1/4
				// Finish calculating the pixel's color (make sure you do not
				// divide
				// by zero since
				// there can be pixels with strange alpha and 0 color)
				if (outColorWeight > 0) {
					// Notice that the alpha is taken from the total color
					// weighting based
					// on the opaqueness of the pixels included in the calcs
					// only
					outAlpha = outColorWeight / outWeight;
					// The new individual color is a little more complicated
					// need the total
					// pixel weight of the included pixels
					outRed /= outColorWeight;
					outGreen /= outColorWeight;
					outBlue /= outColorWeight;
				}
				// set the destination RGB value
				rawOutput[newX + (newY * newWidth)] = ((outAlpha << 24)
						| (outRed << 16) | (outGreen << 8) | (outBlue));
			}
		}
		return Image.createRGBImage(rawOutput, newWidth, newHeight, true);
	}

	public void paint(Graphics g) {
		g.setColor(255, 255, 255);
		g.fillRect(0, 0, screenW, screenH);
		g.drawImage(logoImg, screenW / 2, screenH / 2 - 2 * logoImg.getHeight(),
				Graphics.TOP | Graphics.HCENTER);

		g.setColor(255, 0, 0);
		g.fillRect(screenW / 2 - BotmRectStact, screenH - BottumRectBotMargin,
				count * 5, 5);
		g.setColor(0, 0, 0);
		g.drawRect(screenW / 2 - BotmRectStact, screenH - BottumRectBotMargin,
				100, 5);
		g.setColor(0, 0, 0);

		textWrite.paint(g, "www.studio.example", screenW / 2, screenH
				- TextBottumMargiin, TextWriter.HCENTER, TextWriter.VCENTER);
		if (TimerCount < 6) {
			if (count < 20) {
				count += IncreasLodingRect;
			}
		} else if (TimerCount < 11) {
			g.setColor(255, 0, 0);
			g.drawImage(scaleImage(splashImg, screenW, screenH), screenW / 2,
					screenH / 2, Graphics.HCENTER | Graphics.VCENTER);
		} else if (TimerCount >= 11) {
			g.setColor(255, 0, 0);
			g.drawImage(scaleImage(splashImg, screenW, screenH), screenW / 2,
					screenH / 2, Graphics.HCENTER | Graphics.VCENTER);
			g.drawImage(pressOkImg, screenW / 2, screenH - pressOkImg.getHeight()
					/ 2, Graphics.HCENTER | Graphics.VCENTER);
		}
		TimerCount++;
	}

	private void showisOrientationChange(Graphics g) {
		int W = getWidth();
		int H = getHeight();
		g.setColor(25, 25, 25);
		g.fillRect(0, 0, W, H);
		g.setColor(255, 255, 255);
		g.drawString("screen orientation change", W / 2, 55,
				Graphics.TOP | Graphics.HCENTER);
		g.drawString("is not supported", W / 2, 75, Graphics.TOP
				| Graphics.HCENTER);
		g.drawString("Please switch back to", W / 2, 95, Graphics.TOP
				| Graphics.HCENTER);
		g.drawString("previous screen orientation", W / 2, 115, Graphics.TOP
				| Graphics.HCENTER);
	}

	protected void pointerPressed(int x, int y) {
		if (screenW != Constants.CANVAS_WIDTH
				&& screenH != Constants.CANVAS_HEIGHT) {
			AppMidlet.notifyDestroyed();

		}
		if (x < screenW && y < screenH) {
			Constants.touchType = true;

			endTimer();
		}
	}

	protected void keyPressed(int keyCode) {
		if (screenW != Constants.CANVAS_WIDTH
				&& screenH != Constants.CANVAS_HEIGHT) {
			AppMidlet.notifyDestroyed();

		}
		if (keyCode == Constants.OK_KEY) {
			Constants.touchType = false;

			endTimer();
		}
	}

	public void mypaint() {
		repaint();
		serviceRepaints();

	}
}
