package com.bumptech.glide;

/**
 * Stand-in for the image library's entry class under its shrunk name; it holds only what its
 * callers name.
 */
public class a_2 {
}
