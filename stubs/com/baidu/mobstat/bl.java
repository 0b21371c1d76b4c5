// Stand-in for Baidu Mobstat's bl (the SDK ships obfuscated and is not served): a helper that the
// SDK's CUID stores share. The stand-in's stores need nothing from it.
package com.baidu.mobstat;

public class bl {
}
