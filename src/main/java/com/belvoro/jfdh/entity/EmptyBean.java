/*
 * Declares a class with no fields or methods, so its instances carry no data.
 */
package com.belvoro.jfdh.entity;

public class EmptyBean {

}
