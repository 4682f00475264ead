package com.dalretec.modellib.data.model;

/**
 * The answer of PayApi.createOrder (a new order); it maps no fields.
 */
public class Order {
}
