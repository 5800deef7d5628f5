// Stand-in for LWJGL 2's Keyboard (not its code): the real one needs a native window. Here the
// host presses and releases keys, and each press or release is the latest key event.
package org.lwjgl.input;

public class Keyboard {
	public static final int KEY_Q = 16;
	public static final int KEY_W = 17;
	public static final int KEY_E = 18;
	public static final int KEY_R = 19;
	public static final int KEY_T = 20;
	public static final int KEY_Y = 21;
	public static final int KEY_U = 22;
	public static final int KEY_I = 23;
	public static final int KEY_O = 24;
	public static final int KEY_P = 25;
	public static final int KEY_A = 30;
	public static final int KEY_S = 31;
	public static final int KEY_D = 32;
	public static final int KEY_F = 33;
	public static final int KEY_G = 34;
	public static final int KEY_H = 35;
	public static final int KEY_J = 36;
	public static final int KEY_K = 37;
	public static final int KEY_L = 38;
	public static final int KEY_Z = 44;
	public static final int KEY_X = 45;
	public static final int KEY_C = 46;
	public static final int KEY_V = 47;
	public static final int KEY_B = 48;
	public static final int KEY_N = 49;
	public static final int KEY_M = 50;
	private static final boolean[] down = new boolean[256];
	private static int eventKey;

	public static int getEventKey(){
		return eventKey;
	}

	public static boolean isKeyDown(int key){
		return down[key];
	}

	public static void press(int key){
		down[key] = true;
		eventKey = key;
	}

	public static void release(int key){
		down[key] = false;
		eventKey = key;
	}
}
