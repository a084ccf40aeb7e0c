#!/usr/bin/perl
# aapt1-fix.pl [AndroidManifest.xml] RESDIR... : make AAR (and app) resources acceptable to Debian's aapt1
# linking against the API 29 framework-res.apk; edits the files in place (run it on copies only).
use strict; use warnings; use File::Find;
# env FW_ATTRS: file with the attr names the -I framework knows (one a line); ALIASES: output file "Styleable attr"
my %fw; if ($ENV{FW_ATTRS}) { open my $a, '<', $ENV{FW_ATTRS} or die; while (<$a>) { chomp; $fw{$_} = 1 } }
my @alias;
my (@values, @all, %macro);
# resource dirs for API levels above the aapt -I framework (29) reference attrs/colors aapt1 cannot see: drop them
use File::Path qw(remove_tree);
for my $r (@ARGV) { opendir(my $dh, $r) or next; for my $d (readdir $dh) { remove_tree("$r/$d") if $d =~ /-v(\d+)\b/ && $1 > 29 } closedir $dh }
find(sub { return unless /\.xml$/; push @all, $File::Find::name; push @values, $File::Find::name if $File::Find::dir =~ m{/values[^/]*$}; }, @ARGV);
sub slurp { local $/; open my $f, '<', $_[0] or die "$_[0]: $!"; my $s = <$f>; close $f; $s }
sub spew  { open my $f, '>', $_[0] or die "$_[0]: $!"; print $f $_[1]; close $f }
for my $file (@values) {
  my $s = slurp($file); my $o = $s;
  $s =~ s{<id(\s+name="[^"]*")\s*/>}{<item type="id"$1/>}g;                       # <id name=x/>
  $s =~ s{<id(\s+name="[^"]*")\s*>\s*</id>}{<item type="id"$1/>}g;
  $s =~ s{(<attr\b[^>]*>)}{my $t=$1; $t=~s/\s+format="[^"]*"// if $t=~/name="android:/; $t}ge;  # format on android: attr
  $s =~ s{<dimen\s+name="([^"]+)"\s*>\s*(-?[\d.]+%p?)\s*</dimen>}{<item name="$1" type="dimen" format="fraction">$2</item>}g;  # fraction dimen
  if (%fw) {   # framework attrs newer than the -I framework (e.g. android:lStar, API 31)
    $s =~ s{(<declare-styleable\s+name="([^"]+)"[^>]*>)(.*?)(</declare-styleable>)}{
      my ($open, $sty, $body, $close) = ($1, $2, $3, $4);
      $body =~ s{\s*<attr\s+[^>]*?name="android:(\w+)"[^>]*?/>}{ $fw{$1} ? $& : do { push @alias, "$sty $1"; "" } }ge;
      "$open$body$close" }gse;
    $s =~ s{\s*<item\s+name="android:(\w+)"[^>]*>[^<]*</item>}{ $fw{$1} ? $& : "" }ge;
  }
  while ($s =~ s{\s*<macro\s+name="([^"]+)"\s*>(.*?)</macro>}{}s) { $macro{$1} = $2 }  # <macro> (aapt2 only)
  spew($file, $s) if $s ne $o;
}
if (%fw) {   # android:X="..." attributes in layouts/colors/drawables that the -I framework lacks
  for my $file (grep { $_ !~ m{/values[^/]*/} } @all) {
    my $s = slurp($file); my $o = $s;
    $s =~ s{\s+android:(\w+)="[^"]*"}{ $fw{$1} ? $& : "" }ge;
    spew($file, $s) if $s ne $o;
  }
}
if ($ENV{ALIASES}) { open my $o, '>', $ENV{ALIASES} or die; print $o "$_\n" for @alias; close $o }
if (%macro) {
  for my $k (keys %macro) { for (1..5) { $macro{$k} =~ s{\@macro/([\w.]+)}{$macro{$1} // "\@macro/$1"}ge } }
  for my $file (@all) {
    my $s = slurp($file); my $o = $s;
    $s =~ s{\@macro/([\w.]+)}{exists $macro{$1} ? $macro{$1} : "\@macro/$1"}ge;
    spew($file, $s) if $s ne $o;
  }
}
