/*
 * Exposes Manifest.permission.C2D_MESSAGE here; its value is identical to the other Manifest
 * classes' constant.
 */
package com.cyroren.unity;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "it.telrovio.balls.bubble_shooter.frog.puzzle_games.quest.puzzles.deluxe.ball.match.shooter.arcade.free.permission.C2D_MESSAGE";
    }
}
