/*
 * Empty class with no fields or methods.
 */
package com.pelmelix.sg.frame.service;

public class AppCompatCommonProtocolImpl {

}
