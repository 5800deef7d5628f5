// Stand-in for LWJGL 2's Keyboard (not its code): the real one needs a native window. Here the
// host presses and releases keys, and each press or release is the latest key event.
package org.lwjgl.input;

public class Keyboard {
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
