/*
 * Has no fields or methods, so an instance of it holds no data.
 */
package com.landalia.pluginmain.cloudmodule.joke;

public class JokeQueryRequest {
}
