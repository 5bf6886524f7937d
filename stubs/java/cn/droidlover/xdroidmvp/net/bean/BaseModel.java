/*
 * Stand-in for XDroidMvp's net.bean.BaseModel (the framework is not served): the base of the beans the
 * server returns. It declares no getCode(): subclasses return an int or a String.
 */
package cn.droidlover.xdroidmvp.net.bean;

import java.io.Serializable;

public class BaseModel implements Serializable {
}
