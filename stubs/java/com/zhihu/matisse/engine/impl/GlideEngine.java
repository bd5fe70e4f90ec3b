/*
 * Stand-in for Matisse's Glide thumbnail engine: the system's picker draws its own thumbnails, so
 * nothing here loads any.
 */
package com.zhihu.matisse.engine.impl;

public class GlideEngine {
}
