/*
 * Constants shared by the payment activities: the billing keys, the three product ids used by
 * purchases and the sale screen, and the class name that SplashActivity launches.
 */
package com.ixnelix.payment;

public class Config {
	public static final String LICENSE_KEY = "YOUR_LICENSE_KEY";
	public static final String MERCHANT_ID = null;
	
	public static final String PRODUCT_ID_IAP = "iap.ixlevik.19.99";	
	public static final String PRODUCT_ID_IAP_2 = "iap.ixlevik.14.99";	
	public static final String PRODUCT_ID_IAP_3 = "iap.ixlevik.9.99";	
	public static final String MAIN_GAME_CLASS = "com.ixlevik.bunnybug.looney2k19.looneydashfull.MainLooney";	
	
}
