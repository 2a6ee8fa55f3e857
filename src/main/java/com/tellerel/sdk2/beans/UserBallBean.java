package com.tellerel.sdk2.beans;

/** 悬浮球的数据，BallFragment 用 */
public class UserBallBean {
}
