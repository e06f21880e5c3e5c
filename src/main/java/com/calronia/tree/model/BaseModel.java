/*
 * An empty Serializable class that fixes serialVersionUID and adds nothing else.
 */
package com.calronia.tree.model;

import java.io.Serializable;

/**
 * 模型基类
 */
public class BaseModel implements Serializable {

	private static final long serialVersionUID = 1L;

}
