package com.midemex;

public final class R
{
}
