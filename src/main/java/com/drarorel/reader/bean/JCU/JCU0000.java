/*
 * Empty class with no fields or methods and no supertype besides Object.
 */
package com.drarorel.reader.bean.JCU;

public class JCU0000 {
}
