package com.ixlevik.bunnybug.looney2k19.looneydashfull;

import android.app.Activity;

/***************************************************************************************************************************
 * STAND-IN, not the game: a plain Activity under the name of the game's main activity (Config.MAIN_GAME_CLASS),
 * which SplashActivity starts on a tap. The game itself is not in this source.
 ****************************************************************************************************************************/
public class MainLooney extends Activity {
}
