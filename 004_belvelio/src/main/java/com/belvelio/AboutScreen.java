/*
 * Draws a scrolling page of three text blocks (about, help, disclaimer) and passes key and touch
 * input back to the host canvas. Each paint wraps the texts to the current screen width, stacks
 * the blocks from 50 pixels above the bottom edge, and shifts them up by scrollOffset. The offset
 * grows by 5 per paint while the host is in its about state and wraps to 0 once the last line
 * nears the top. Leaving the screen only changes the host's state fields.
 */
package com.belvelio;

import common.Common;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public final class AboutScreen 
	{
		private MainCanvas host;
		private int screenHeight = Common.SCREEN_HEIGHT;
		private int screenWidth  = Common.SCREEN_WIDTH;
		private int aboutIndex;
		private int aboutY;
		private int helpIndex;
		private int helpY;
		private int disclaimerIndex;
		private int disclaimerY;
		/**
		 * Kept across paints, unlike the position fields, which paint recomputes every time; it is
		 * package-visible, so other classes in the package can reset it.
		 */
		int scrollOffset=0;
		
		// About
		private String aboutText="[ABOUT U S] ! ! Eid Mubara k !SMS ! Version 1.0. 0 ! B y ! Acme Works";                                                                       
		// Help	
		private String helpText="[ HELP  ] ! ! 1. Launch application by clicking the app ico n. ! 2. Select SMS to begi n. ! 3. Click right or left buttons, or swipe on screen to see next or previous SM S. ! 4. Click or press msg image to sms.";	
		// Disclaimer
		private String disclaimerText="[ DISCLAIMER  ] ! This is app is just for fun and ententainmen t. !We take no responsibility of the data within.";	
		private String[] aboutRows;
		private String[] helpRows;
		private String[] disclaimerRows;	
		
		private Font font=Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
		
		// Constructor
		public AboutScreen(MainCanvas host)	{
			this.host = host;
		}

		// Class Functions
		public final void paint(Graphics g) {
			screenHeight = Common.SCREEN_HEIGHT;
			screenWidth  = Common.SCREEN_WIDTH;
			
			// Break String into Rows
			aboutRows=Common.Text_Row_Conversion(aboutText,font, screenWidth);
			helpRows=Common.Text_Row_Conversion(helpText,font,screenWidth);
			disclaimerRows=Common.Text_Row_Conversion(disclaimerText,font,screenWidth);
			
			aboutY= screenHeight-50;
			
			aboutIndex=0;
			g.setColor(255,255,255);
			g.setFont(font);
			// Limits drawing to the band between the top and bottom bars so scrolled text never
			// covers them; the full-screen clip is restored at the end.
			g.setClip(0, MainCanvas.barHeight, screenWidth, screenHeight-2*MainCanvas.barHeight);
			while(aboutIndex< aboutRows.length)	
			{		
				g.drawString(aboutRows[aboutIndex], screenWidth/2, aboutY-scrollOffset,Graphics.TOP |Graphics.HCENTER);
				aboutY+=font.getHeight();
				aboutIndex++;
			}
			
			// After the loop aboutIndex equals aboutRows.length, so the extra gap is the row count
			// squared; for example, 4 rows add 16 pixels.
			helpY=aboutY + aboutRows.length* aboutIndex;
			
			// Paint Help
			helpIndex=0;	
			while(helpIndex< helpRows.length)
			{		
				// The first row is the heading and is centred; later rows start at x = 2 with
				// anchor 0, which MIDP treats as top-left.
				if(helpIndex==0)
					g.drawString(helpRows[helpIndex], screenWidth/2, helpY-scrollOffset,Graphics.TOP |Graphics.HCENTER);
				else
					g.drawString(helpRows[helpIndex], 2, helpY-scrollOffset,0);			
				helpY+=font.getHeight();
				helpIndex++;
			}
			
			disclaimerY=helpY + helpRows.length* helpIndex;
			
			// Paint Disclaimer
			disclaimerIndex=0;
			while(disclaimerIndex < disclaimerRows.length)
			{		
				if(disclaimerIndex==0)
					g.drawString(disclaimerRows[disclaimerIndex], screenWidth/2, disclaimerY-scrollOffset,Graphics.TOP |Graphics.HCENTER);
				else
					g.drawString(disclaimerRows[disclaimerIndex], 2, disclaimerY-scrollOffset,0);				
				disclaimerY+=font.getHeight();
				disclaimerIndex++;
			}

			// Auto-scroll the text while this screen is active
			if(host.state==host.stateAbout)
				scrollOffset+=5;
			
			// Once the disclaimer's bottom is less than 50 pixels from the top, the offset wraps
			// to 0 and the text restarts near the bottom.
			if(disclaimerY-scrollOffset<50)
				{
					scrollOffset=0;
					aboutY= screenHeight-50;
				}		
			g.setClip(0, 0, screenWidth, screenHeight);

		}	
		
		/**
		 * Keys -1 to -4 return without action, the same as any key not listed.
		 */
		public final void handleKey(int keyCode) {

			switch (keyCode) 
			{			
				case -7:
					{
						restoreState();
						return;
					}
				case -5:
					{
						host.topBarAction();
						host.bottomBarAction();
						break;
					}			
				case -4:
				case -3:
				case -2:
				case -1:
					return;
			}	
		}		
		public final void handlePointer(int x, int y)
			{
				// The corner test runs first, so a tap on the back image that also lies in the
				// bottom bar goes to the menu instead of firing the bottom bar action.
				if (x > screenWidth - MainCanvas.backImage.getWidth() && 
					y > screenHeight - MainCanvas.backImage.getHeight()) 
				{
					restoreState();
					return;
			}			
			if (y < MainCanvas.barHeight && MainCanvas.barEnabled[0]) {
				host.topBarAction();
				return;
			}		 	 
			if (y >= screenHeight - MainCanvas.barHeight && MainCanvas.barEnabled[ 1]) 
				{
					host.bottomBarAction();
				}
			}
		
		/**
		 * scrollOffset is left unchanged, so coming back to this screen resumes the scroll where
		 * it stopped.
		 */
		private void restoreState() 
			{
				host.state = host.stateMenu;
				host.subState = host.subStateMenu;
			}
	}
