package com.ixlevik.bunnybug.looney2k19.looneydashfull;

/***************************************************************************************************************************
 * The ad network's settings that AdBase and AdPBase keep for their adapters.
 ****************************************************************************************************************************/
class ConfigAdNet {
}
