// Stand-in for the game's bed block.
package net.minecraft;

public class class_2244 extends class_2248 {
}
