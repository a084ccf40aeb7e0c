// Stand-in for DKPlayer: the player-engine type a VideoView is parameterised with; playback itself goes through MediaPlayer
package com.dueeeke.videoplayer.player;

public abstract class AbstractPlayer {
}
