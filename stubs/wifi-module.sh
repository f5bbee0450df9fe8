#!/bin/bash
# Starts and stops the Wi-Fi module stand-in (standin.wifimodule.WifiModule, a plain stand-in
# device) in its own network namespace, because the app's UdpUnicast binds the very UDP port
# (48899) it sends to. Needs root and iproute2.
#
#   stubs/wifi-module.sh up [CLASSPATH]   (default: $WIFI_MODULE_CLASSPATH, else target/classes)
#   stubs/wifi-module.sh down
#
# up makes namespace "wmod" with a veth pair: host side wmod0 198.18.0.1/24, module side wmod1
# 198.18.0.2/24; the module listens on 198.18.0.2:48899 and logs to target/wifi-module.log.
# up when already up leaves the running module alone.
set -e
ROOT=$(cd "$(dirname "$0")/.." && pwd)
NS=wmod
HOST_IF=wmod0
MOD_IF=wmod1
HOST_IP=198.18.0.1
MOD_IP=198.18.0.2
PIDFILE=$ROOT/target/wifi-module.pid
LOG=$ROOT/target/wifi-module.log

down() {
    if [ -f "$PIDFILE" ]; then
        PID=$(cat "$PIDFILE")
        kill "$PID" 2>/dev/null || true
        for _ in $(seq 50); do
            kill -0 "$PID" 2>/dev/null || break
            sleep 0.1
        done
        rm -f "$PIDFILE"
    fi
    ip link del "$HOST_IF" 2>/dev/null || true
    ip netns del "$NS" 2>/dev/null || true
}

up() {
    CP=${1:-${WIFI_MODULE_CLASSPATH:-$ROOT/target/classes}}
    if [ -f "$PIDFILE" ] && kill -0 "$(cat "$PIDFILE")" 2>/dev/null && ip netns list | grep -qw "$NS"; then
        echo "wifi module already up at $MOD_IP:48899"
        return 0
    fi
    down
    mkdir -p "$ROOT/target"
    ip netns add "$NS"
    ip link add "$HOST_IF" type veth peer name "$MOD_IF"
    ip link set "$MOD_IF" netns "$NS"
    ip addr add "$HOST_IP/24" dev "$HOST_IF"
    ip link set "$HOST_IF" up
    ip netns exec "$NS" ip addr add "$MOD_IP/24" dev "$MOD_IF"
    ip netns exec "$NS" ip link set "$MOD_IF" up
    ip netns exec "$NS" ip link set lo up
    ip netns exec "$NS" java -cp "$CP" standin.wifimodule.WifiModule "$MOD_IP" > "$LOG" 2>&1 < /dev/null &
    echo $! > "$PIDFILE"
    for _ in $(seq 200); do
        if grep -q "listening on" "$LOG"; then
            echo "wifi module up at $MOD_IP:48899 (log: $LOG)"
            return 0
        fi
        if ! kill -0 "$(cat "$PIDFILE")" 2>/dev/null; then
            break
        fi
        sleep 0.1
    done
    echo "wifi module did not start; see $LOG" >&2
    cat "$LOG" >&2
    down
    return 1
}

case "$1" in
    up) up "$2" ;;
    down) down ;;
    *) echo "usage: $0 up [CLASSPATH] | down" >&2; exit 2 ;;
esac
