package com.landalia.loveletterqrcode.crystalball;

public class DiceRoller {

    // Returns a number from 1 to 12
    public static int roll() {
        // Math.random() lies in [0,1), so this value lies in [1,13), and the cast truncates it to
        // 1..12.
        double random = Math.random() * 12 + 1;
        return (int) random;
    }
}
